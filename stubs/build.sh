#!/bin/sh
# Builds the ovBESnative stand-in where BinEventStoreNative loads it on Linux.
set -e
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p /opt/OV/lib
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" \
    -o /opt/OV/lib/libovBESnative.so "$(dirname "$0")/ovBESnative.c"
