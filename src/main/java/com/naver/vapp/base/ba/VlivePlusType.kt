package com.naver.vapp.base.ba

/**
 * Distinguishes a VLIVE_PLUS product from a ticket.
 */
enum class VlivePlusType {
    PRODUCT,
    TICKET
}
