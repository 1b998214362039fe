/*
 * Mutable record of an item's text, a status flag and an integer id.
 */
package com.talrolia.club.widget

class Data (var content:String,var status:Boolean,var id:Int)
