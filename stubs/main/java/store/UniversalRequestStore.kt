// Stand-in for the ads SDK's stored universal requests (named here as ads/di imports it): holds the
// DataStore file's bytes.
package store

class UniversalRequestStore(val bytes: ByteArray = ByteArray(0))
