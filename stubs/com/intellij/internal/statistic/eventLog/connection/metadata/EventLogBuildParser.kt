// Stand-in for an outside library.
package com.intellij.internal.statistic.eventLog.connection.metadata

interface EventLogBuildParser<T>
