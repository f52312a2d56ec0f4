#!/usr/bin/env bash
# The start command: runs the app in Robolectric, takes the steps, prints the screen's texts and
# writes a screenshot. Usage (from the project's root):
#   bash start/start.sh [--link URL] [--dialog-id ID] [--tap TEXT] [--field N] [--type TEXT] [--scroll-bottom] [--back] [--browser] [--pick PATH] [--wait MS] [--out FILE.png]
# (--field N: the next --type goes into the screen's Nth text field, from 0; else the focused or first one.)
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
: > target/start-steps.txt
while [ $# -gt 0 ]; do
  case "$1" in
    --back|--browser|--scroll-bottom) printf '%s\0' "$1" >> target/start-steps.txt; shift ;;
    # A step ends with a NUL, so a value keeps its newlines (a typed text of several lines).
    --link|--dialog-id|--tap|--field|--type|--pick|--wait|--out) printf '%s %s\0' "$1" "$2" >> target/start-steps.txt; shift 2 ;;
    *) echo "unknown step: $1" >&2; exit 2 ;;
  esac
done
exec mvn -B -ntp -q test -Dtest=start.AppStart -Dsurefire.failIfNoSpecifiedTests=false
