#!/usr/bin/env bash
# Dev-time: compile (and with -Dtest=X, test) the tree in a private build folder, leaving target/ alone.
# Usage: build-tools/kcheck.sh NAME [maven goal, default test-compile] [-Dtest=Class ...]
set -u
cd "$(dirname "$0")/.."
[ $# -ge 1 ] || { echo "usage: $0 NAME [goal] [-D...]: NAME is your own fixed name (data, res, shell, pick, lists, bg...)"; exit 2; }
name=$1; shift
goal=${1:-test-compile}; shift || true
mvn -o -B -q "$goal" -Dbuild.dir="/tmp/kcheck-$name" -Dsurefire.failIfNoSpecifiedTests=false "$@" 2>&1 \
  | grep -E 'ERROR|error:|FAIL|Tests run|expected|Exception|at [a-z]' | grep -Ev '^\s+at (org\.apache|org\.codehaus|jdk\.internal|java\.lang\.reflect)' | grep -v 'Re-run Maven\|Help 1\|full stack\|-e switch\|^\[ERROR\] *$' | head -${LINES_MAX:-200}
