/*
 * Mutable 2D float vector; add, addScaled and scale change it in place, while x and y expose the
 * components read-only.
 */
package ObriFen

data class Vector2D(
    @Suppress("LocalVariableName") private var _x: Float = 0f,
    @Suppress("LocalVariableName") private var _y: Float = 0f
) {
    val x: Float get() = _x
    val y: Float get() = _y

    fun add(v: Vector2D) {
        _x += v.x
        _y += v.y
    }

    fun addScaled(v: Vector2D, f: Float) {
        _x += v.x * f
        _y += v.y * f
    }

    fun scale(f: Float) {
        _x *= f
        _y *= f
    }

    override fun toString(): String = "Vector(x=$_x, y=$_y)"
}
