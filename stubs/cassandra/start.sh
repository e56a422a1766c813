#!/usr/bin/env bash
# Stand-in for a Cassandra installation: starts the real Cassandra server (cassandra-all from Maven Central, resolved
# by the pom.xml beside this script) in its own JVM, on 127.0.0.1:9042, with cassandra.yaml and its data under
# target/run, and waits until it accepts CQL connections. Usage: stubs/cassandra/start.sh (it returns once the server
# listens; the server's log is target/run/cassandra.log, its process id target/run/cassandra.pid).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
cd "$here"
if (exec 3<>/dev/tcp/127.0.0.1/9042) 2>/dev/null; then
  echo "Cassandra already listens on 127.0.0.1:9042"
  exit 0
fi
[ -d target/lib ] || mvn -B -q dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target/run
cd target/run
opens="java.lang java.lang.module java.lang.reflect java.io java.math java.net java.nio java.util java.util.concurrent
  java.util.concurrent.atomic jdk.internal.loader jdk.internal.math jdk.internal.module jdk.internal.ref
  jdk.internal.reflect jdk.internal.util.jar sun.nio.ch"
flags=()
for p in $opens; do flags+=(--add-opens "java.base/$p=ALL-UNNAMED"); done
for p in jdk.internal.misc jdk.internal.ref sun.nio.ch; do flags+=(--add-exports "java.base/$p=ALL-UNNAMED"); done
flags+=(--add-exports java.rmi/sun.rmi.registry=ALL-UNNAMED --add-exports java.rmi/sun.rmi.server=ALL-UNNAMED
  --add-exports java.sql/java.sql=ALL-UNNAMED --add-opens jdk.management/com.sun.management.internal=ALL-UNNAMED)
nohup java -Xms512m -Xmx1g -Xss512k "${flags[@]}" \
  -Dcassandra.config="file://$here/cassandra.yaml" -Dcassandra-foreground=yes -Dcassandra.storagedir="$PWD" \
  -Dcassandra.skip_wait_for_gossip_to_settle=0 -Dcassandra.ring_delay_ms=0 \
  -cp "$here/target/lib/*" org.apache.cassandra.service.CassandraDaemon > cassandra.log 2>&1 &
echo $! > cassandra.pid
for _ in $(seq 1 120); do
  if (exec 3<>/dev/tcp/127.0.0.1/9042) 2>/dev/null; then
    echo "Cassandra listens on 127.0.0.1:9042"
    exit 0
  fi
  kill -0 "$(cat cassandra.pid)" 2>/dev/null || { tail -50 cassandra.log; exit 1; }
  sleep 1
done
tail -50 cassandra.log
exit 1
