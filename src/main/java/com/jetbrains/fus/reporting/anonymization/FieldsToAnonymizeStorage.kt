/*
 * Contract that maps a group id and event id to the field names to anonymize.
 */
package com.jetbrains.fus.reporting.anonymization

interface FieldsToAnonymizeStorage {
  val skipAnonymizationIds: Set<String>

  fun getFieldsToAnonymize(groupId: String, eventId: String): Set<String>

  data class Event(val groupId: String, val eventId: String)
}
