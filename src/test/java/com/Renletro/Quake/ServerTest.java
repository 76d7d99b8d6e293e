/*
 * Each test gets a fresh JUnit temporary folder as server root, so nothing carries over between
 * tests. Within one test, start() may run again on the same folder, and stop() shuts down
 * whichever server is left.
 */
package com.Renletro.Quake;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Runs the plug-in in the stand-in server, as the README's start does, and collects what it prints.
 */
abstract class ServerTest {

	@TempDir
	File _run;
	StandInServer _server;

	/** Writes a file of the plug-in's data folder, before a start */
	void file(String path, String text) throws IOException {
		File f = new File(_run, "plugins/Quake/" + path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Starts the server, stopping the one before: a restart keeps the data folder */
	void start() throws Exception {
		if(_server != null) _server.shutdown();
		// Console output goes to a discarded buffer, so only what run() returns is checked.
		_server = new StandInServer(_run, new PrintStream(new ByteArrayOutputStream()));
		_server.start();
	}

	/** Runs console lines and answers all they printed, a line each */
	String run(String... lines){
		List<String> out = new ArrayList<>();
		for(String line : lines) out.addAll(_server.run(line));
		// With no lines, or no replies, the result is the empty string.
		return String.join("\n", out);
	}

	@AfterEach
	void stop(){
		if(_server != null) _server.shutdown();
	}
}
