#!/bin/sh
# Backend stand-in (stubs/backend): compiles stubs/backend/java and starts the stand-in
# server on 127.0.0.1. Usage: stubs/backend/run.sh [port]  (default 8080; GSON_JAR overrides Gson).
set -e
dir=$(cd "$(dirname "$0")" && pwd)
gson=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.8/gson-2.8.8.jar}
[ -f "$gson" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.8
out=${TMPDIR:-/tmp}/priberex-backend-stub
mkdir -p "$out"
javac -encoding UTF-8 -cp "$gson" -d "$out" "$dir"/java/ru/priberex/stub/*.java
exec java -cp "$out:$gson" ru.priberex.stub.BackendStub "$@"
