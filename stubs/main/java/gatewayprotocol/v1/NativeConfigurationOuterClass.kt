// Stand-in for the ads SDK's native configuration message
// (gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration): holds its bytes.
package gatewayprotocol.v1

object NativeConfigurationOuterClass {
    class NativeConfiguration(val bytes: ByteArray = ByteArray(0))
}
