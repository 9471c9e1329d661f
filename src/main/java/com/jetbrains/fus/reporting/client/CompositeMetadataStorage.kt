/*
 * Keeps the superclass's event validation rules together with a lookup of which fields to
 * anonymize for each group and event, both built from the same metadata. Each update replaces both
 * under the inherited lock, so readers see one consistent state.
 */
package com.jetbrains.fus.reporting.client

import com.intellij.internal.statistic.eventLog.connection.metadata.EventLogBuildParser
import com.intellij.internal.statistic.eventLog.validator.SimpleValidationRuleStorage
import com.intellij.internal.statistic.eventLog.validator.rules.utils.UtilRuleProducer
import com.intellij.internal.statistic.eventLog.validator.rules.utils.ValidationSimpleRuleFactory
import com.jetbrains.fus.reporting.anonymization.FieldsToAnonymizeStorage
import com.jetbrains.fus.reporting.model.metadata.EventGroupRemoteDescriptors

class CompositeMetadataStorage<T : Comparable<T>>(
  initialMetadata: EventGroupRemoteDescriptors,
  buildParser: EventLogBuildParser<T>,
  excludedFields: List<String> = emptyList(),
  utilRulesProducer: UtilRuleProducer = ValidationSimpleRuleFactory.REJECTING_UTIL_URL_PRODUCER,
  override val skipAnonymizationIds: Set<String> = emptySet()
) : SimpleValidationRuleStorage<T>(initialMetadata, buildParser, excludedFields, utilRulesProducer), FieldsToAnonymizeStorage {

  private val fieldsToAnonymize = HashMap<FieldsToAnonymizeStorage.Event, Set<String>>()

  /**
   * Runs after the superclass constructor and after the map's initializer, so the lookup is filled
   * from the initial metadata here.
   */
  init {
    update(initialMetadata)
  }

  override fun update(metadata: EventGroupRemoteDescriptors) {
    synchronized(lock) {
      super.update(metadata)
      // Clearing first drops events that the new metadata no longer lists.
      fieldsToAnonymize.clear()
      fieldsToAnonymize.putAll(createFieldsToAnonymize(metadata))
    }
  }

  override fun getFieldsToAnonymize(groupId: String, eventId: String): Set<String> {
    return synchronized(lock) {
      // An event with no anonymized fields gives an empty set, not null.
      fieldsToAnonymize[FieldsToAnonymizeStorage.Event(groupId, eventId)] ?: emptySet()
    }
  }
}

/**
 * For example, group "g" with anonymized fields {"e": {"a"}} maps Event("g", "e") to {"a"}; if two
 * entries share a key, toMap keeps the last one.
 */
private fun createFieldsToAnonymize(metadata: EventGroupRemoteDescriptors) =
  metadata.groups.flatMap { group ->
    group.anonymizedFields.map { (eventId, fields) -> FieldsToAnonymizeStorage.Event(group.id, eventId) to fields }
  }.toMap()
