/*
 * Holds a batch's name, integer progress and logo string as one immutable data value.
 */
package co.classplus.app.data.model.studentprofile.batch

data class BatchProgressModel(val name: String, val progress: Int, val logo: String)
