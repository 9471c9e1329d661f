// Stand-in for an outside library.
package com.intellij.internal.statistic.eventLog.validator.rules.utils

interface UtilRuleProducer

object ValidationSimpleRuleFactory {
  val REJECTING_UTIL_URL_PRODUCER = object : UtilRuleProducer {}
}
