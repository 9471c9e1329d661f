/*
 * Checks that CompositeMetadataStorage answers anonymization lookups from the group descriptors it
 * is built with. It also checks that update replaces that metadata, so later lookups reflect only
 * the new descriptors.
 */
package com.jetbrains.fus.reporting.client

import com.intellij.internal.statistic.eventLog.connection.metadata.EventLogBuildParser
import com.jetbrains.fus.reporting.model.metadata.EventGroupRemoteDescriptor
import com.jetbrains.fus.reporting.model.metadata.EventGroupRemoteDescriptors
import org.junit.Assert.assertEquals
import org.junit.Test

class CompositeMetadataStorageTest {
  @Test
  fun updateReplacesFields() {
    val group = EventGroupRemoteDescriptor("g", mapOf("e" to setOf("path")))
    val storage = CompositeMetadataStorage(EventGroupRemoteDescriptors(listOf(group)), object : EventLogBuildParser<String> {})
    assertEquals(setOf("path"), storage.getFieldsToAnonymize("g", "e"))
    // An update with no groups must drop the earlier mapping, so the same lookup gives an empty
    // set rather than a stale one.
    storage.update(EventGroupRemoteDescriptors(listOf()))
    assertEquals(emptySet<String>(), storage.getFieldsToAnonymize("g", "e"))
  }
}
