#!/bin/bash
# Starts the app under Robolectric with the stand-in server on port 8080 and takes commands from
# the terminal (see README). JAVA_OPTS=-Dnorrara.server=http://localhost:<port>/ picks another port.
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start.classpath -Dmdep.includeScope=test
exec java $JAVA_OPTS -cp "target/test-classes:target/classes:$(cat target/start.classpath)" com.norrara.shell.AppShell
