package com.talrolia.club.dto

/**
 * Body of addGeminiKey.
 */
class GeminiKeyDto(var key: String = "")
