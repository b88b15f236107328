#!/usr/bin/env bash
# Dev-time: run test classes in a private build folder. Usage: build-tools/ktest.sh NAME TestClass[,Other]
exec "$(dirname "$0")/kcheck.sh" "$1" test -Dtest="$2"
