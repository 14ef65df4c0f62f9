/*
 * Defines a Thrift struct holding an optional separator string and an optional list of int
 * locations, with a companion codec that reads and writes it over any TProtocol. decode reads
 * fields until STOP. It routes ids 1 and 2 into typed Options and keeps any other id as a raw blob
 * in a passthrough map, which write emits again after the known fields so unknown data survives a
 * round trip. The codec, setField, unsetField and copy all build new Immutable instances instead
 * of mutating. getFieldBlob and setField exchange single fields as TCompactProtocol blobs, using
 * the same private read and write helpers as decode and write.
 */
package com.gu.contentapi.client.model.v1

import scala.annotation.switch


object SeparatorLocation extends com.twitter.scrooge.ThriftStructCodec3[SeparatorLocation] with Serializable {
  /**
   * Shared empty map that decode uses when it meets no unknown field, so the common case builds no
   * map.
   */
  private val NoPassthroughFields = Map.empty[Short, com.twitter.scrooge.TFieldBlob]
  val Struct = new org.apache.thrift.protocol.TStruct("SeparatorLocation")
  /**
   * Field ids 1 and 2 are the wire identifiers. The id cases in decode, getFieldBlob, setField and
   * unsetField match on them; any other id goes to the passthrough map.
   */
  val SeparatorField = new org.apache.thrift.protocol.TField("separator", org.apache.thrift.protocol.TType.STRING, 1.toShort)
  /**
   * The manifests record each field's Scala type for fieldInfos; the list field also gets an Int
   * element manifest there.
   */
  val SeparatorFieldManifest = implicitly[Manifest[String]]
  val LocationsField = new org.apache.thrift.protocol.TField("locations", org.apache.thrift.protocol.TType.LIST, 2.toShort)
  val LocationsFieldManifest = implicitly[Manifest[Seq[Int]]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[com.twitter.scrooge.ThriftStructFieldInfo] = scala.List[com.twitter.scrooge.ThriftStructFieldInfo](
    new com.twitter.scrooge.ThriftStructFieldInfo(
      SeparatorField,
      true,
      SeparatorFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map(
      ),
      Map(
      )
    ),
    new com.twitter.scrooge.ThriftStructFieldInfo(
      LocationsField,
      true,
      LocationsFieldManifest,
      _root_.scala.None,
      Some(implicitly[Manifest[Int]]),
      Map(
      ),
      Map(
      )
    )
  )

  /**
   * The struct carries no annotations, so this map is empty.
   */
  lazy val structAnnotations: Map[String, String] =
    Map[String, String](
    )

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: SeparatorLocation): Unit = {
  }

  /**
   * Encoding goes through the instance's own write, so the codec and the trait produce the same
   * bytes.
   */
  override def encode(_item: SeparatorLocation, _oproto: org.apache.thrift.protocol.TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Both fields start as None, so a field missing from the input stays None; the passthrough
   * builder stays null until the first unknown id appears.
   */
  override def decode(_iprot: org.apache.thrift.protocol.TProtocol): SeparatorLocation = {
    var separator: _root_.scala.Option[String] = _root_.scala.None
    var locations: _root_.scala.Option[Seq[Int]] = _root_.scala.None
    var _passthroughFields: scala.collection.mutable.Builder[(Short, com.twitter.scrooge.TFieldBlob), Map[Short, com.twitter.scrooge.TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      // STOP ends the field list, and no readFieldEnd is called for it.
      if (_field.`type` == org.apache.thrift.protocol.TType.STOP) {
        _done = true
      } else {
        _field.id match {
          // A known id with the wrong wire type aborts decoding; for example, id 1 arriving as a
          // list reports expected=STRING, actual=LIST.
          case SeparatorField.id => _field.`type` match {
            case org.apache.thrift.protocol.TType.STRING => {
              // If the same field occurs twice in the input, the later read overwrites the earlier
              // one, so the last occurrence wins.
              separator = _root_.scala.Some(readSeparatorValue(_iprot))
            }
            case _actualType => {
              throw new org.apache.thrift.protocol.TProtocolException(
                "Received wrong type for field 'separator' (expected=%s, actual=%s).".format(
                  ttypeToHuman(org.apache.thrift.protocol.TType.STRING),
                  ttypeToHuman(_actualType)
                )
              )
            }
          }
          case LocationsField.id => _field.`type` match {
            case org.apache.thrift.protocol.TType.LIST => {
              locations = _root_.scala.Some(readLocationsValue(_iprot))
            }
            case _actualType => {
              throw new org.apache.thrift.protocol.TProtocolException(
                "Received wrong type for field 'locations' (expected=%s, actual=%s).".format(
                  ttypeToHuman(org.apache.thrift.protocol.TType.LIST),
                  ttypeToHuman(_actualType)
                )
              )
            }
          }
          // An unknown id is read whole into a TFieldBlob, which keeps the stream aligned on the
          // next field header and keeps the bytes for write; a repeated unknown id replaces the
          // earlier blob under that key.
          case _ => {
            if (_passthroughFields == null)
              _passthroughFields = Map.newBuilder[Short, com.twitter.scrooge.TFieldBlob]
            _passthroughFields += (_field.id -> com.twitter.scrooge.TFieldBlob.read(_field, _iprot))
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // The result gets the shared empty map when no unknown field was seen.
    new Immutable(
      separator,
      locations,
      if (_passthroughFields == null) NoPassthroughFields else _passthroughFields.result()
    )
  }

  /**
   * Omitted arguments become None, and the passthrough map starts empty.
   */
  def apply(
    separator: _root_.scala.Option[String] = _root_.scala.None,
    locations: _root_.scala.Option[Seq[Int]] = _root_.scala.None
  ): SeparatorLocation =
    new Immutable(
      separator,
      locations
    )

  /**
   * Returns the instance itself as a Product2, so a match always succeeds and yields (separator,
   * locations); passthrough fields are not exposed.
   */
  def unapply(_item: SeparatorLocation): _root_.scala.Option[Product2[Option[String], Option[Seq[Int]]]] = _root_.scala.Some(_item)

  private def readSeparatorValue(_iprot: org.apache.thrift.protocol.TProtocol): String = {
    _iprot.readString()
  }

  private def writeSeparatorField(separator_item: String, _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeFieldBegin(SeparatorField)
    writeSeparatorValue(separator_item, _oprot)
    _oprot.writeFieldEnd()
  }

  private def writeSeparatorValue(separator_item: String, _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeString(separator_item)
  }

  /**
   * An empty list returns Nil once the list end is read. Otherwise the buffer is sized to the
   * declared count, and exactly that many I32 values are read; the ArrayBuffer itself is returned
   * as the Seq.
   */
  private def readLocationsValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[Int] = {
    val _list = _iprot.readListBegin()
    if (_list.size == 0) {
      _iprot.readListEnd()
      Nil
    } else {
      val _rv = new scala.collection.mutable.ArrayBuffer[Int](_list.size)
      var _i = 0
      while (_i < _list.size) {
        _rv += {
          _iprot.readI32()
        }
        _i += 1
      }
      _iprot.readListEnd()
      _rv
    }
  }

  private def writeLocationsField(locations_item: Seq[Int], _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    _oprot.writeFieldBegin(LocationsField)
    writeLocationsValue(locations_item, _oprot)
    _oprot.writeFieldEnd()
  }

  private def writeLocationsValue(locations_item: Seq[Int], _oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    // The header declares the I32 element type and the count before the values, and
    // readLocationsValue relies on that count to know how many values to read.
    _oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, locations_item.size))
    locations_item.foreach { locations_item_element =>
      _oprot.writeI32(locations_item_element)
    }
    _oprot.writeListEnd()
  }

  /**
   * Unlisted codes map to UNKNOWN rather than throwing, so the type-mismatch message in decode can
   * always be built.
   */
  private def ttypeToHuman(byte: Byte) = {
    // Maps a Thrift wire type code to a readable name for error messages
    (byte: @switch) match {
      case org.apache.thrift.protocol.TType.STOP => "STOP"
      case org.apache.thrift.protocol.TType.VOID => "VOID"
      case org.apache.thrift.protocol.TType.BOOL => "BOOL"
      case org.apache.thrift.protocol.TType.BYTE => "BYTE"
      case org.apache.thrift.protocol.TType.DOUBLE => "DOUBLE"
      case org.apache.thrift.protocol.TType.I16 => "I16"
      case org.apache.thrift.protocol.TType.I32 => "I32"
      case org.apache.thrift.protocol.TType.I64 => "I64"
      case org.apache.thrift.protocol.TType.STRING => "STRING"
      case org.apache.thrift.protocol.TType.STRUCT => "STRUCT"
      case org.apache.thrift.protocol.TType.MAP => "MAP"
      case org.apache.thrift.protocol.TType.SET => "SET"
      case org.apache.thrift.protocol.TType.LIST => "LIST"
      case org.apache.thrift.protocol.TType.ENUM => "ENUM"
      case _ => "UNKNOWN"
    }
  }

  /**
   * Offers the same codec under the Immutable name; decoding delegates to the companion's decode.
   */
  object Immutable extends com.twitter.scrooge.ThriftStructCodec3[SeparatorLocation] with Serializable {
    override def encode(_item: SeparatorLocation, _oproto: org.apache.thrift.protocol.TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: org.apache.thrift.protocol.TProtocol): SeparatorLocation = SeparatorLocation.decode(_iprot)
  }

  /**
   * Stores the two fields and the passthrough map; the secondary constructor defaults the map to
   * empty.
   */
  class Immutable(
    val separator: _root_.scala.Option[String],
    val locations: _root_.scala.Option[Seq[Int]],
    override val _passthroughFields: Map[Short, com.twitter.scrooge.TFieldBlob])
  extends SeparatorLocation {
    def this(
      separator: _root_.scala.Option[String] = _root_.scala.None,
      locations: _root_.scala.Option[Seq[Int]] = _root_.scala.None
    ) = this(
      separator,
      locations,
      Map.empty
    )
  }

  /**
   * Delegates all field accessors to an underlying SeparatorLocation.
   */
  trait Proxy extends SeparatorLocation {
    /**
     * Subclasses supply the wrapped value. Every accessor reads through it, including the
     * passthrough map, so write, equality and hashing follow the wrapped value.
     */
    protected def _underlying_SeparatorLocation: SeparatorLocation
    override def separator: _root_.scala.Option[String] = _underlying_SeparatorLocation.separator
    override def locations: _root_.scala.Option[Seq[Int]] = _underlying_SeparatorLocation.locations
    override def _passthroughFields = _underlying_SeparatorLocation._passthroughFields
  }
}

trait SeparatorLocation
  extends com.twitter.scrooge.ThriftStruct
  with Product2[Option[String], Option[Seq[Int]]]
  with java.io.Serializable
{
  import SeparatorLocation._

  def separator: _root_.scala.Option[String]
  def locations: _root_.scala.Option[Seq[Int]]

  /**
   * Empty by default; Immutable overrides it with its stored map.
   */
  def _passthroughFields: Map[Short, com.twitter.scrooge.TFieldBlob] = Map.empty

  /**
   * _1 and _2 back Product2, which unapply and the ScalaRunTime equality, hash and toString
   * helpers read.
   */
  def _1: Option[String] = separator
  def _2: Option[Seq[Int]] = locations

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[com.twitter.scrooge.TFieldBlob] = {
    // The buffer and protocol are lazy, so they are created only when a known, set field has to be
    // serialized; passthrough hits and unset fields allocate nothing.
    lazy val _buff = new org.apache.thrift.transport.TMemoryBuffer(32)
    lazy val _oprot = new org.apache.thrift.protocol.TCompactProtocol(_buff)
    // The passthrough map is consulted first, so a blob stored there under a known id wins over
    // the typed field.
    _passthroughFields.get(_fieldId) orElse {
      val _fieldOpt: _root_.scala.Option[org.apache.thrift.protocol.TField] =
        _fieldId match {
          case SeparatorField.id =>
            if (separator.isDefined) {
              // Only the value is written, with no field header; the returned TField supplies the
              // id and type for the blob.
              writeSeparatorValue(separator.get, _oprot)
              _root_.scala.Some(SeparatorLocation.SeparatorField)
            } else {
              _root_.scala.None
            }
          case LocationsField.id =>
            if (locations.isDefined) {
              writeLocationsValue(locations.get, _oprot)
              _root_.scala.Some(SeparatorLocation.LocationsField)
            } else {
              _root_.scala.None
            }
          case _ => _root_.scala.None
        }
      _fieldOpt match {
        case _root_.scala.Some(_field) =>
          // Only the written bytes are copied, because the buffer's backing array can be longer
          // than the data in it.
          val _data = java.util.Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
          _root_.scala.Some(com.twitter.scrooge.TFieldBlob(_field, _data))
        case _root_.scala.None =>
          _root_.scala.None
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): Map[Short, com.twitter.scrooge.TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field
   * is a known field, the blob is decoded and the resulting value is set to the
   * known field.  If the field is unknown, the blob is placed in the passthrough
   * fields structure, where it may be accessed using `getFieldBlob`
   */
  def setField(_blob: com.twitter.scrooge.TFieldBlob): SeparatorLocation = {
    // Starts from the current values. A known id decodes the blob with the same read helper that
    // decode uses and replaces that field with Some, for example Some(Seq(4, 9)) for a locations
    // blob. Any other id is added to the passthrough map.
    var separator: _root_.scala.Option[String] = this.separator
    var locations: _root_.scala.Option[Seq[Int]] = this.locations
    var _passthroughFields = this._passthroughFields
    _blob.id match {
      case SeparatorField.id =>
        separator = _root_.scala.Some(readSeparatorValue(_blob.read))
      case LocationsField.id =>
        locations = _root_.scala.Some(readLocationsValue(_blob.read))
      case _ =>
        // This rebinds the local var, and a blob with the same id replaces the old one; this
        // instance's map is left unchanged.
        _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      separator,
      locations,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields structure.
   */
  def unsetField(_fieldId: Short): SeparatorLocation = {
    // A known id becomes None. Any id is also removed from the passthrough map, so unsetting an
    // unknown id drops its blob, and an id that is absent everywhere yields an equal copy.
    var separator: _root_.scala.Option[String] = this.separator
    var locations: _root_.scala.Option[Seq[Int]] = this.locations

    _fieldId match {
      case SeparatorField.id =>
        separator = _root_.scala.None
      case LocationsField.id =>
        locations = _root_.scala.None
      case _ =>
    }
    new Immutable(
      separator,
      locations,
      _passthroughFields - _fieldId
    )
  }

  /**
   * Shorthand for unsetField with id 1; unsetLocations below does the same with id 2.
   */
  def unsetSeparator: SeparatorLocation = unsetField(SeparatorField.id)

  def unsetLocations: SeparatorLocation = unsetField(LocationsField.id)


  /**
   * None fields are left out entirely. Set fields go in id order, then passthrough blobs in map
   * iteration order, then the STOP marker that ends decode's loop.
   */
  override def write(_oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    SeparatorLocation.validate(this)
    _oprot.writeStructBegin(Struct)
    if (separator.isDefined) writeSeparatorField(separator.get, _oprot)
    if (locations.isDefined) writeLocationsField(locations.get, _oprot)
    _passthroughFields.values.foreach { _.write(_oprot) }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Unlike apply, copy keeps the current passthrough map by default, so unknown fields carry over
   * to the new instance.
   */
  def copy(
    separator: _root_.scala.Option[String] = this.separator,
    locations: _root_.scala.Option[Seq[Int]] = this.locations,
    _passthroughFields: Map[Short, com.twitter.scrooge.TFieldBlob] = this._passthroughFields
  ): SeparatorLocation =
    new Immutable(
      separator,
      locations,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[SeparatorLocation]

  /**
   * ScalaRunTime._equals checks canEqual and compares separator and locations. Passthrough maps
   * are compared separately, so two values that differ only in unknown fields are unequal.
   */
  override def equals(other: Any): Boolean =
    _root_.scala.runtime.ScalaRunTime._equals(this, other) &&
      _passthroughFields == other.asInstanceOf[SeparatorLocation]._passthroughFields

  /**
   * The hash covers only separator and locations, which is still consistent with equals because
   * equal instances share those values.
   */
  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  /**
   * For example, apply(Some(","), Some(Seq(3, 7))) prints SeparatorLocation(Some(,),Some(List(3,
   * 7))); passthrough fields are not shown.
   */
  override def toString(): _root_.scala.Predef.String = _root_.scala.runtime.ScalaRunTime._toString(this)


  override def productArity: Int = 2

  /**
   * Index 0 is separator and 1 is locations; any other index, such as 2, throws
   * IndexOutOfBoundsException.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.separator
    case 1 => this.locations
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  /**
   * This prefix is the name toString prints before the field values.
   */
  override def productPrefix: String = "SeparatorLocation"

}
