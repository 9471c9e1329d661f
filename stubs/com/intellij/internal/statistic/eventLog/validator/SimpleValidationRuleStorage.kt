// Stand-in for an outside library: builds no validation rules.
package com.intellij.internal.statistic.eventLog.validator

import com.intellij.internal.statistic.eventLog.connection.metadata.EventLogBuildParser
import com.intellij.internal.statistic.eventLog.validator.rules.utils.UtilRuleProducer
import com.jetbrains.fus.reporting.model.metadata.EventGroupRemoteDescriptors

open class SimpleValidationRuleStorage<T>(
  metadata: EventGroupRemoteDescriptors,
  buildParser: EventLogBuildParser<T>,
  excludedFields: List<String>,
  utilRulesProducer: UtilRuleProducer
) {
  protected val lock = Any()

  /**
   * Does nothing in this stub, whereas the library version rebuilds its rules from the new
   * metadata.
   */
  open fun update(metadata: EventGroupRemoteDescriptors) {}
}
