#!/bin/bash
# Starts the app under Robolectric with the stand-in server on port 8080 and takes commands from
# the terminal (see README).
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start.classpath -Dmdep.includeScope=test
exec java -cp "target/test-classes:target/classes:$(cat target/start.classpath)" com.norrara.shell.AppShell
