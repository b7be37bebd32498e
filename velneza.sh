#!/usr/bin/env bash
# The VelneZa plug-ins in the Eclipse 4.26 IDE workbench.
#   ./velneza.sh build              Maven build of the six bundles and the IDE host (host/runtime)
#   ./velneza.sh start WORKSPACE    build if needed, then start the IDE with the six plug-ins
#                                   on WORKSPACE (under Xvfb when DISPLAY is unset)
#   ./velneza.sh test               build with the unit tests, then run the workbench tests
#                                   (tests/) inside the started IDE under Xvfb
# environment: JAVA_OPTS (default -Xmx1g), XVFB_DISPLAY (default 99)
set -euo pipefail
HERE=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
cd "$HERE"
PLUGINS=$HERE/host/runtime/target/eclipse/plugins
FIRST=2d571cb

count_compiled() {  # how many of the first commit's .java files have their class in target/classes
  local list n=0 total=0 f cls
  list=$(git ls-tree -r --name-only "$FIRST" 2>/dev/null | grep '\.java$' || true)
  [ -n "$list" ] || list=$(find 00*_*/src/main/java -name '*.java' | sort)
  while read -r f; do
    total=$((total + 1))
    cls=$(echo "$f" | sed 's#^\(00[0-9]_[a-z]*\)/src/main/java/\(.*\)\.java$#\1/target/classes/\2.class#')
    [ -f "$cls" ] && n=$((n + 1))
  done <<< "$list"
  echo "first-commit sources compiled: $n of $total"
}

build() {  # $@: extra Maven arguments
  mvn -B -q -Dstyle.color=never package "$@"
  count_compiled
}

launch() {  # $1 workspace, $2 extra plug-in folder (may be empty); rest: Eclipse arguments
  local ws extra conf xvfb_pid="" entries=() j b start
  mkdir -p "$1"; ws=$(cd "$1" && pwd); extra=$2; shift 2
  for j in "$PLUGINS"/*.jar 00*_*/target/*.jar ${extra:+"$extra"/*.jar}; do
    case $(basename "$j") in org.eclipse.osgi-*|org.eclipse.equinox.launcher-*) continue ;; esac
    b=$(unzip -p "$j" META-INF/MANIFEST.MF | tr -d '\r' | sed -e ':a' -e 'N' -e '$!ba' -e 's/\n //g' | sed -n 's/^Bundle-SymbolicName: *\([^;]*\).*/\1/p')
    case $b in
      org.eclipse.equinox.common|org.apache.felix.scr|org.eclipse.equinox.event) start="@2:start" ;;
      org.eclipse.core.runtime) start="@start" ;;
      *) start="" ;;
    esac
    entries+=("reference:file:$(cd "$(dirname "$j")" && pwd)/$(basename "$j")$start")
  done
  conf=$HERE/host/runtime/target/configurations/$(printf '%s' "$ws" | md5sum | cut -c1-12)
  rm -rf "$conf"; mkdir -p "$conf"   # the framework state of an earlier bundle set is not kept
  {
    printf 'osgi.bundles='; (IFS=,; printf '%s' "${entries[*]}"); echo
    echo "osgi.bundles.defaultStartLevel=4"
    echo "osgi.install.area=file:$HERE/host/runtime/target/eclipse/"
    echo "eclipse.application=org.eclipse.ui.ide.workbench"
    echo "eclipse.pluginCustomization=$conf/plugin_customization.ini"
  } > "$conf/config.ini"
  printf '%s\n' "org.eclipse.urischeme/skipAutoRegistration=true" "org.eclipse.ui/showIntro=false" > "$conf/plugin_customization.ini"
  if [ -z "${DISPLAY:-}" ]; then
    local n=${XVFB_DISPLAY:-99}
    if [ ! -e /tmp/.X11-unix/X$n ]; then
      Xvfb ":$n" -screen 0 1600x1000x24 -nolisten tcp >/dev/null 2>&1 </dev/null & xvfb_pid=$!
      for _ in $(seq 50); do [ -e /tmp/.X11-unix/X$n ] && break; sleep 0.1; done
    fi
    export DISPLAY=:$n
  fi
  export GDK_BACKEND=x11 NO_AT_BRIDGE=1
  local rc=0
  java ${JAVA_OPTS:--Xmx1g} -Dosgi.compatibility.bootdelegation=true \
    -Dosgi.framework="file:$(ls "$PLUGINS"/org.eclipse.osgi-*.jar)" \
    -jar "$(ls "$PLUGINS"/org.eclipse.equinox.launcher-*.jar)" -install "$HERE/host/runtime/target/eclipse" \
    -configuration "file:$conf/" -data "$ws" -clean -consoleLog \
    -application org.eclipse.ui.ide.workbench "$@" || rc=$?
  [ -n "$xvfb_pid" ] && kill "$xvfb_pid" 2>/dev/null
  return $rc
}

case "${1:-}" in
  build) build -DskipTests ;;
  start)
    [ $# -ge 2 ] || { sed -n '2,9p' "$0"; exit 2; }
    ls 001_org/target/*.jar "$PLUGINS"/org.eclipse.osgi-*.jar >/dev/null 2>&1 || build -DskipTests
    launch "$2" "" "${@:3}" ;;
  test)
    build
    result=$HERE/tests/target/result.txt; ws=$HERE/tests/target/workspace
    rm -rf "$result" "$ws"
    JAVA_OPTS="${JAVA_OPTS:--Xmx1g} -Dvelneza.tests.result=$result" timeout 1800 \
      bash -c "$(declare -f launch); HERE='$HERE' PLUGINS='$PLUGINS' launch '$ws' '$HERE/tests/target'" > "$HERE/tests/target/console.log" 2>&1 || true
    grep -A30 '^FAILED' "$HERE/tests/target/console.log" | head -200 || true
    [ -f "$result" ] || { tail -50 "$HERE/tests/target/console.log"; echo "the workbench did not start or the tests did not finish"; echo "0 passed, 1 failed"; exit 1; }
    # unit tests (Surefire, run by the build; a failure stops it) and workbench tests in one line
    unit=$(cat */target/surefire-reports/*.txt 2>/dev/null | sed -n 's/^Tests run: \([0-9]*\), .*Skipped: \([0-9]*\).*/\1 \2/p' | awk '{r+=$1; s+=$2} END {print r-s+0, s+0}')
    read -r passed failed skipped < <(sed 's/[^0-9 ]//g' "$result")
    echo "unit tests passed: ${unit% *}; workbench: $(cat "$result")"
    echo "tests: $((passed + ${unit% *})) passed, $failed failed, $((skipped + ${unit#* })) skipped"
    [ "$failed" = 0 ]
    ;;
  *) sed -n '2,9p' "$0"; exit 2 ;;
esac
