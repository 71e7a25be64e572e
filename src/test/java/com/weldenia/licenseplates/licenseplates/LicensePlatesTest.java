/*
 * Runs one scripted session on the stub Server and checks the captured console output; the
 * @BeforeClass script runs once, so all tests read the same output and state.
 */
package com.weldenia.licenseplates.licenseplates;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import java.util.Scanner;
import org.bukkit.*;
import org.junit.*;

public class LicensePlatesTest {
    static final Path CONFIG = Path.of("target/plugins/LicensePlates/config.yml");
    static final Server server = new Server();
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void play() throws Exception {
        // Without this, a config left by an earlier run would make startWritesConfig pass without
        // the plug-in writing one.
        Files.deleteIfExists(CONFIG);
        // Set before play because player messages print to System.out.
        System.setOut(new PrintStream(out));
        server.play(new Scanner("join ann licenseplates.tool\njoin bob\nann /licenseplatetool\nbob /licenseplatetool\n"
                + "spawn carl\nclick ann 0\nspawn ann\nclick ann 1\nclick ann\nclick bob 1\ndestroy 1\ndestroy 0"), Path.of("target/plugins"));
    }

    static boolean printed(String regex) {
        // (?s) lets . cross newlines, and matches needs the whole output, hence the .* at pattern
        // ends.
        return out.toString().matches("(?s)" + regex);
    }

    @Test
    public void startWritesConfig() {
        assertTrue(printed("Welcome to LicensePlates.*") && Files.exists(CONFIG));
    }

    @Test
    public void spawnTellsPlate() {
        assertTrue(printed(".*PLATE: .r.{9}\n.{10}OWNER: .rnull\n.*\\[ann] .7License Plate: .r[A-Z\\d]{2}-[A-Z\\d]{6}\n.*"));
    }

    @Test
    public void toolShowsRecord() {
        // The \1 back-reference makes the plate announced at ann's spawn reappear when she clicks
        // vehicle 1.
        assertTrue(printed(".*Plate: .r(.{9})\n.*PLATE: .r\\1\n.*OWNER: .rann\n.*\n\\[ann] You are not looking at a vehicle!\n\\[ann] Your.*"));
    }

    @Test
    public void destroyAndStop() {
        assertTrue(printed(".*\\[ann] Your vehicle was removed and unregistered.\nThe plugin is disabling.\n"));
    }

    @Test
    public void commandGivesTool() {
        assertTrue(printed(".*\\[ann] Your tool is being dispatched to you.\n\\[bob] YOUR PERMISSION LEVEL IS INVALID!\n.*"));
        assertTrue(server.getPlayer(Server.id("ann")).getInventory().get(0).type() == Material.STICK);
    }
}
