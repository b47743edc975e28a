#!/usr/bin/env bash
# Developer check: compiles resources, Kotlin and Java of src/main/java + stubs into a private temp folder
# (so several checks can run at once) and prints the compiler errors. Needs one `mvn -B compile` (or
# `mvn -B generate-sources`) run first, which unpacks the AARs under target/.
# Usage: build/check.sh [grep-pattern-for-error-paths]
set -uo pipefail
cd "$(dirname "$0")/.."
M=~/.m2/repository
OUT=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$OUT"' EXIT
[ -f target/cp.txt ] || mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
CP=$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)
for j in target/aar-x/*/classes.jar target/aar-x/*/libs/*.jar; do [ -f "$j" ] && CP="$CP:$j"; done
links=(); for z in target/flat/*.zip; do [ "$(basename "$z")" = app.zip ] || links+=(-R "$z"); done
mkdir -p "$OUT/r" "$OUT/k" "$OUT/j"
if ! aapt2 compile --dir src/main/res -o "$OUT/app.zip" 2>"$OUT/aapt.log" || \
   ! aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
     --auto-add-overlay --warn-manifest-validation "${links[@]}" -R "$OUT/app.zip" --java "$OUT/r" --custom-package com.zenranor.id.sticker \
     --extra-packages "$(cat target/extra-packages.txt)" -o "$OUT/app.ap_" 2>>"$OUT/aapt.log"; then
  echo "== aapt2 failed:"; cat "$OUT/aapt.log"; exit 1
fi
KC=$M/org/jetbrains/kotlin
KCP=$KC/kotlin-compiler-embeddable/2.2.0/kotlin-compiler-embeddable-2.2.0.jar:$KC/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar:$KC/kotlin-script-runtime/2.2.0/kotlin-script-runtime-2.2.0.jar:$KC/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$KC/kotlin-daemon-embeddable/2.2.0/kotlin-daemon-embeddable-2.2.0.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xnullability-annotations=@android.annotation:warn -cp "$CP" -d "$OUT/k" src/main/java stubs "$OUT/r" > "$OUT/kotlin.log" 2>&1
krc=$?
if [ $krc -ne 0 ]; then
  echo "== Kotlin errors:"; grep -E '(error|ERROR):' "$OUT/kotlin.log" | grep -E "${1:-.}" | sed "s|$PWD/||"
  echo "== Kotlin: $(grep -cE '(error|ERROR):' "$OUT/kotlin.log") errors in all"; exit 1
fi
find src/main/java stubs "$OUT/r" -name '*.java' > "$OUT/java.txt"
javac -nowarn -Xmaxerrs 5000 -proc:none --release 17 -cp "$CP:$OUT/k" -d "$OUT/j" @"$OUT/java.txt" > "$OUT/javac.log" 2>&1
jrc=$?
if [ $jrc -ne 0 ]; then
  echo "== Java errors:"; grep -A2 'error:' "$OUT/javac.log" | grep -E "${1:-.}" -A2 | sed "s|$PWD/||"
  echo "== Java: $(grep -c 'error:' "$OUT/javac.log") errors in all"; exit 1
fi
echo "== check passed"
