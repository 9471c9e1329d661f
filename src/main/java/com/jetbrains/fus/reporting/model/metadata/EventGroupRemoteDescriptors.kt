/*
 * Plain holders for remote metadata: a list of groups, each mapping keys to sets of anonymized
 * field names.
 */
package com.jetbrains.fus.reporting.model.metadata

class EventGroupRemoteDescriptors(val groups: List<EventGroupRemoteDescriptor>)

class EventGroupRemoteDescriptor(val id: String, val anonymizedFields: Map<String, Set<String>>)
