package com.quamedex.zhw.lite.report

/**
 * The order-event reporter under the package the login and place-order screens import.
 */
typealias OrderEventReporter = com.quamedex.zhw.lite.event.OrderEventReporter
