package com.gu.contentapi.client.model.v1

/**
 * Builds a SeparatorLocation from its arguments (the separator, then the locations), encodes it
 * with TBinaryProtocol, prints the bytes in hex, then decodes them and prints the struct.
 */
object SeparatorLocationExample {
  def main(args: Array[String]): Unit = {
    val _item = SeparatorLocation(
      separator = args.headOption,
      locations = if (args.length > 1) _root_.scala.Some(args.toSeq.drop(1).map(_.toInt)) else _root_.scala.None
    )
    val _buff = new org.apache.thrift.transport.TMemoryBuffer(64)
    SeparatorLocation.encode(_item, new org.apache.thrift.protocol.TBinaryProtocol(_buff))
    val _bytes = java.util.Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
    println(_bytes.map("%02x".format(_)).mkString(" "))
    println(SeparatorLocation.decode(new org.apache.thrift.protocol.TBinaryProtocol(_buff)))
  }
}
