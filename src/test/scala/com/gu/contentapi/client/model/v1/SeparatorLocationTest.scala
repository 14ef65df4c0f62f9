/*
 * Tests the SeparatorLocation Thrift struct: round trips over two protocols, field blobs,
 * unsetting, proxying, field metadata, and how decoding treats absent, unknown and mistyped
 * fields. The encode and decode helpers move bytes through TBinaryProtocol on a TMemoryBuffer. The
 * struct and i32Field helpers hand-write wire bytes, so tests can feed input that encoding a
 * SeparatorLocation would never produce.
 */
package com.gu.contentapi.client.model.v1

import org.apache.thrift.protocol.{TBinaryProtocol, TCompactProtocol, TField, TProtocol, TProtocolException, TType}
import org.apache.thrift.transport.TMemoryBuffer
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class SeparatorLocationTest {
  /**
   * Shared sample value with both fields set, reused as the expected result across tests.
   */
  private val item = SeparatorLocation(Some("|"), Some(Seq(3, 17, 42)))

  /**
   * getArray exposes the buffer's backing array, which can be longer than what was written, so
   * only the first length bytes are copied.
   */
  private def bytesOf(_buff: TMemoryBuffer): Array[Byte] = java.util.Arrays.copyOfRange(_buff.getArray, 0, _buff.length)

  private def encode(_item: SeparatorLocation): Array[Byte] = {
    val _buff = new TMemoryBuffer(64)
    SeparatorLocation.encode(_item, new TBinaryProtocol(_buff))
    bytesOf(_buff)
  }

  /**
   * The codec defaults to the companion so most tests pass only bytes, while one test can swap in
   * SeparatorLocation.Immutable.
   */
  private def decode(_bytes: Array[Byte], _codec: com.twitter.scrooge.ThriftStructCodec3[SeparatorLocation] = SeparatorLocation): SeparatorLocation = {
    val _buff = new TMemoryBuffer(_bytes.length)
    // The bytes must be written into the buffer first, because decode reads from that same buffer.
    _buff.write(_bytes)
    _codec.decode(new TBinaryProtocol(_buff))
  }

  /** Writes a struct by hand: each field is written by its function, in order, then the stop. */
  private def struct(_fields: (TProtocol => Unit)*): Array[Byte] = {
    val _buff = new TMemoryBuffer(64)
    val _oprot = new TBinaryProtocol(_buff)
    _oprot.writeStructBegin(SeparatorLocation.Struct)
    _fields.foreach(_(_oprot))
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
    bytesOf(_buff)
  }

  /**
   * Binary protocol puts only the type and id on the wire, so the name "f" never reaches the
   * decoder.
   */
  private def i32Field(_id: Short, _value: Int): TProtocol => Unit = { _oprot =>
    _oprot.writeFieldBegin(new TField("f", TType.I32, _id)); _oprot.writeI32(_value); _oprot.writeFieldEnd()
  }

  /**
   * Field id 3 is neither separator (1) nor locations (2), so decoding gives both fields None and
   * one passthrough entry.
   */
  private def withUnknown = decode(struct(i32Field(3, 7)))

  @Test def buildsCopiesAndMatches(): Unit = {
    val _copy = item.copy(separator = Some(";"))
    _copy match {
      case SeparatorLocation(separator, locations) => assertEquals((Some(";"), Some(Seq(3, 17, 42))), (separator, locations))
    }
  }

  @Test def roundTripsOverBinaryAndCompactProtocols(): Unit = {
    // Each protocol gets its own fresh buffer, written and then read back through a second
    // protocol instance on it.
    for (_proto <- Seq[TMemoryBuffer => TProtocol](new TBinaryProtocol(_), new TCompactProtocol(_))) {
      val _buff = new TMemoryBuffer(64)
      SeparatorLocation.encode(item, _proto(_buff))
      assertEquals(item, SeparatorLocation.decode(_proto(_buff)))
    }
  }

  @Test def immutableCodecDecodesTheSame(): Unit = {
    assertEquals(item, decode(encode(item), SeparatorLocation.Immutable))
  }

  @Test def fieldBlobsSetOnAnEmptyStructGiveTheFieldsBack(): Unit = {
    val _blobs = item.getFieldBlobs(Seq[Short](1, 2, 9))
    assertEquals(Set[Short](1, 2), _blobs.keySet)
    // The blob holds the value in compact form: a one-byte length of 1, then the '|' byte.
    assertEquals(com.twitter.scrooge.TFieldBlob(SeparatorLocation.SeparatorField, Array[Byte](1, '|')), _blobs(1))
    // Id 9 gave no blob; setting the two returned blobs one by one on an empty struct rebuilds the
    // sample.
    assertEquals(item, _blobs.values.foldLeft(SeparatorLocation())(_ setField _))
    assertEquals(None, SeparatorLocation().getFieldBlob(1))
  }

  @Test def unsetsFields(): Unit = {
    assertEquals(SeparatorLocation(locations = item.locations), item.unsetField(1))
    assertEquals(SeparatorLocation(locations = item.locations), item.unsetSeparator)
    assertEquals(SeparatorLocation(separator = item.separator), item.unsetLocations)
  }

  @Test def proxyForwardsFieldsAndPassthroughs(): Unit = {
    val _underlying = withUnknown.copy(separator = item.separator, locations = item.locations)
    val _proxy = new SeparatorLocation.Proxy { protected def _underlying_SeparatorLocation = _underlying }
    assertEquals(_underlying, _proxy)
    assertEquals(_underlying._passthroughFields, _proxy._passthroughFields)
    assertArrayEquals(encode(_underlying), encode(_proxy))
  }

  @Test def listsFieldInfosInDeclarationOrder(): Unit = {
    val infos = SeparatorLocation.fieldInfos
    assertEquals(Seq("separator", "locations"), infos.map(_.tfield.name))
    assertTrue(infos.forall(_.isOptional))
    assertEquals(Some(manifest[Int]), infos(1).valueManifest)
  }

  @Test def refusesAKnownFieldOfTheWrongWireType(): Unit = {
    // Both known ids get an I32 instead of their declared type, and each must be refused with this
    // exact message.
    for ((_id, _name, _expected) <- Seq((1, "separator", "STRING"), (2, "locations", "LIST"))) {
      try {
        decode(struct(i32Field(_id.toShort, 5)))
        fail[Unit]("decoded field " + _id)
      } catch {
        case _e: TProtocolException =>
          assertEquals("Received wrong type for field '%s' (expected=%s, actual=I32).".format(_name, _expected), _e.getMessage)
      }
    }
  }

  @Test def absentFieldsStayNoneAndNoneFieldsAreLeftOut(): Unit = {
    assertEquals(SeparatorLocation(), decode(struct()))
    assertArrayEquals(struct(), encode(SeparatorLocation()))
    // An empty list decodes to the very Nil object, not just an equal empty sequence.
    assertSame(Nil, decode(encode(SeparatorLocation(locations = Some(Seq())))).locations.get)
  }

  @Test def keepsUnknownFieldsAsPassthrough(): Unit = {
    val _bytes = struct(i32Field(3, 7))
    val _decoded = decode(_bytes)
    assertEquals(Set[Short](3), _decoded._passthroughFields.keySet)
    // Re-encoding writes the passthrough field back, so the output bytes equal the input.
    assertArrayEquals(_bytes, encode(_decoded))
  }

  @Test def passthroughBlobsWinAndAreReplacedAndRemovedById(): Unit = {
    val _shadowing = com.twitter.scrooge.TFieldBlob(SeparatorLocation.SeparatorField, Array[Byte](0))
    // A passthrough entry under a known field's id is returned by getFieldBlob in place of that
    // field's own encoding.
    assertSame(_shadowing, item.copy(_passthroughFields = Map(1.toShort -> _shadowing)).getFieldBlob(1).get)

    val _other = com.twitter.scrooge.TFieldBlob(new TField("f", TType.I32, 3), Array[Byte](2))
    // Setting a blob under an unknown id replaces any passthrough entry already held under that
    // id.
    assertSame(_other, withUnknown.setField(_other)._passthroughFields(3))

    val _fourth = com.twitter.scrooge.TFieldBlob(new TField("g", TType.I32, 4), Array[Byte](2))
    // unsetField(3) drops that passthrough entry, leaving only the one for id 4.
    assertEquals(item.setField(_fourth), item.setField(_other).setField(_fourth).unsetField(3))
  }

  @Test def equalityCountsPassthroughsAndHashCodeDoesNot(): Unit = {
    assertNotEquals(SeparatorLocation(), withUnknown)
    // Passthrough fields change equality but not the hash, so these two unequal values share one
    // hash code.
    assertEquals(SeparatorLocation().hashCode, withUnknown.hashCode)
  }
}
