package com.norrovex.quasar.exception

import app.device2.ProductLine

/**
 * [source] was asked for data of a unit type it does not support ([unitType], null when unknown).
 */
class UnsupportedUnitTypeException(source: String, unitType: ProductLine?) :
    Exception("$source does not support unit type $unitType")
