#!/bin/bash
# Starts the app: the stand-in server and SplashUI under Robolectric (the app's host here).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
exec java -Dstub.port=18228 -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18228 \
    -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.zalvitor.start.AppStart
