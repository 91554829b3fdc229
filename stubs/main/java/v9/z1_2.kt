// Stand-in for the ads SDK's native configuration message (named here as ads/di imports it,
// v9.z1_2): holds its bytes.
package v9

class z1_2(val bytes: ByteArray = ByteArray(0))
