/*
 * Tests the correlation lookup in process and as a separate JVM running its main method. In
 * process, it checks counts and lists for a known and an unknown UUID, and that queries fail after
 * dispose. From the command line, it checks the success output, the usage message without
 * arguments, and a failure when OV_CORRLOG is set to "missing".
 */
package com.hp.ov.event.binEventStore;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OVEventDatabaseTest {
    private static final String UUID = "6f1e2c3a-9b8d-71dd-0c4e-0f0b0a0a0001";

    @Test
    public void findsTheCorrelatedEvents() throws Exception {
	OVEventDatabase db = new OVEventDatabase();
	assertEquals(0, OVEventDatabase.OVEventGetTotalCorrelatedCount("unknown"));
	assertEquals(List.of(), db.OVEventFindCorrelations("unknown"));
	assertEquals(2, OVEventDatabase.OVEventGetTotalCorrelatedCount(UUID));
	assertEquals(List.of("6f1e2c3a-9b8d-71dd-0c4e-0f0b0a0a0002", "6f1e2c3a-9b8d-71dd-0c4e-0f0b0a0a0003"),
		     db.OVEventFindCorrelations(UUID));
	db.dispose();
	// A disposed instance throws rather than returning an empty list.
	assertThrows(BinEventStoreException.class, () -> db.OVEventFindCorrelations(UUID));
    }

    @Test
    public void commandLine() throws Exception {
	String out = run(null, UUID);
	assertTrue(out, out.contains("returned [6f1e2c3a-9b8d-71dd-0c4e-0f0b0a0a0002, ") && out.endsWith("SUCCESS!\nexit 0"));
	out = run(null);
	assertTrue(out, out.startsWith("Usage: OVEventDatabase UUID") && out.endsWith("exit 1"));
	out = run("missing", UUID);
	assertTrue(out, out.contains("BinEventStoreException") && out.endsWith("exit 1"));
    }

    private static String run(String log, String... args) throws Exception {
	List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
	    "-cp", System.getProperty("java.class.path"), OVEventDatabase.class.getName()));
	cmd.addAll(List.of(args));
	ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
	if (log != null)
	    pb.environment().put("OV_CORRLOG", log);
	Process p = pb.start();
	// Reading all output before waitFor keeps a full pipe from stalling the child, and the
	// appended exit status lets assertions match the ending.
	return new String(p.getInputStream().readAllBytes()) + "exit " + p.waitFor();
    }
}
