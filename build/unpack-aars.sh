#!/usr/bin/env bash
# Unpacks the classes.jar and libs/*.jar of every AAR named in $1 (a ':'-separated classpath) into $2.
set -euo pipefail
list=$1; out=$2
mkdir -p "$out"
tmp=$(mktemp -d)
for aar in $(tr ':' ' ' < "$list"); do
  rm -rf "$tmp"/*
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" -d "$out" || [ $? = 11 ]; fi
  done
done
rm -rf "$tmp"
