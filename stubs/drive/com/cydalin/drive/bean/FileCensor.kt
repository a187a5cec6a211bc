/*
 * Stand-in for the cloud-drive SDK's censorship request (the SDK is not served here): the files to
 * check and the kind of use they are checked for.
 */
package com.cydalin.drive.bean

class FileCensor(val type: String, val fileIds: List<String>)
