/*
 * Plain mutable holder for a push device's registration fields, defaulting to 0, null or false.
 */
package com.solvatro.bookbreaksmobile.models

class PushDevice {
    @JvmField
    var id : Int =0
    var device_token : String?=null
    var app_version : String?=null
    var device_name : String?=null
    var os_version : String?=null
    var platform : String?=null
    var production : Int=0
    var fresh_install: Boolean=false

}
