/*
 * Base for normalizers of nullable values, fixing NormalizerBase's type to T?.
 */
package app.normalize

abstract class Normalizer<T> : NormalizerBase<T?>() {
    companion object
}
