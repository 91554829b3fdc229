// Stand-in for the ads SDK's stored messages kept in its DataStore files (named here as ads/di
// imports them): each holds the file's bytes.
package unnamed

class Auid(val bytes: ByteArray = ByteArray(0))

class WebViewConfiguration(val bytes: ByteArray = ByteArray(0))

class WebviewIapTransactions(val bytes: ByteArray = ByteArray(0))
