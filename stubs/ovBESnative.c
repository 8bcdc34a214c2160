/*
 * Stand-in for HP OpenView's JNI library ovBESnative, which reads the
 * correlation log of the binary event store. This one reads a text file
 * named by the environment variable OV_CORRLOG, one correlation a line:
 * "UUID CORRELATED-UUID", separated by white space.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NATIVE(name) Java_com_hp_ov_event_binEventStore_BinEventStoreNative_##name

static void fail(JNIEnv *env, const char *msg)
{
    (*env)->ThrowNew(env, (*env)->FindClass(env,
	"com/hp/ov/event/binEventStore/BinEventStoreException"), msg);
}

static FILE *openLog(void)
{
    const char *path = getenv("OV_CORRLOG");
    return path ? fopen(path, "r") : NULL;
}

/* Reads on to the next line whose first field is uuid; its second field goes to correlated. */
static int next(FILE *log, const char *uuid, char *correlated)
{
    char line[512], first[256];
    while (fgets(line, sizeof line, log))
	if (sscanf(line, "%255s %255s", first, correlated) == 2 && strcmp(first, uuid) == 0)
	    return 1;
    return 0;
}

JNIEXPORT jlong JNICALL NATIVE(OVEventDbOpenCorrLogForReading)(JNIEnv *env, jclass cls)
{
    FILE *log = openLog();
    if (!log)
	fail(env, "cannot read the correlation log named by OV_CORRLOG");
    return (jlong)(intptr_t)log;
}

JNIEXPORT void JNICALL NATIVE(OVEventDbClose)(JNIEnv *env, jclass cls, jlong handle)
{
    fclose((FILE *)(intptr_t)handle);
}

JNIEXPORT jint JNICALL NATIVE(OVEventGetCorrelatedCount)(JNIEnv *env, jclass cls, jstring uuid)
{
    FILE *log = openLog();
    char correlated[256];
    jint count = 0;
    if (!log)
	return -1;
    const char *id = (*env)->GetStringUTFChars(env, uuid, NULL);
    while (next(log, id, correlated))
	count++;
    (*env)->ReleaseStringUTFChars(env, uuid, id);
    fclose(log);
    return count;
}

JNIEXPORT jobject JNICALL NATIVE(OVEventFindCorrelations)(JNIEnv *env, jclass cls, jlong handle, jstring uuid)
{
    if (!handle) {
	fail(env, "the correlation log is not open");
	return NULL;
    }
    FILE *log = (FILE *)(intptr_t)handle;
    jclass arrayList = (*env)->FindClass(env, "java/util/ArrayList");
    jobject list = (*env)->NewObject(env, arrayList, (*env)->GetMethodID(env, arrayList, "<init>", "()V"));
    jmethodID add = (*env)->GetMethodID(env, arrayList, "add", "(Ljava/lang/Object;)Z");
    const char *id = (*env)->GetStringUTFChars(env, uuid, NULL);
    char correlated[256];
    rewind(log);
    while (next(log, id, correlated))
	(*env)->CallBooleanMethod(env, list, add, (*env)->NewStringUTF(env, correlated));
    (*env)->ReleaseStringUTFChars(env, uuid, id);
    return list;
}
