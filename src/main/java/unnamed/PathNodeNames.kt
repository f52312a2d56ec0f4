// The vector path commands (androidx.compose.ui.graphics.vector.PathNode) under the names the path parser uses.
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/**
 * Each alias names one of Compose's PathNode command classes. The Relative forms take coordinates
 * from the current point and the others take absolute ones.
 */
typealias ArcNode = PathNode.ArcTo
typealias CurveNode = PathNode.CurveTo
typealias HorizontalNode = PathNode.HorizontalTo
typealias LineNode = PathNode.LineTo
typealias QuadNode = PathNode.QuadTo
/**
 * The Smooth forms are the Reflective commands: their first control point is the previous
 * segment's last control point reflected through the current point.
 */
typealias SmoothCurveNode = PathNode.ReflectiveCurveTo
typealias SmoothQuadNode = PathNode.ReflectiveQuadTo
typealias VerticalNode = PathNode.VerticalTo
typealias RelativeArcNode = PathNode.RelativeArcTo
typealias RelativeCurveNode = PathNode.RelativeCurveTo
typealias RelativeHorizontalNode = PathNode.RelativeHorizontalTo
typealias RelativeLineNode = PathNode.RelativeLineTo
typealias RelativeMoveNode = PathNode.RelativeMoveTo
typealias RelativeQuadNode = PathNode.RelativeQuadTo
typealias RelativeSmoothCurveNode = PathNode.RelativeReflectiveCurveTo
typealias RelativeSmoothQuadNode = PathNode.RelativeReflectiveQuadTo
typealias RelativeVerticalNode = PathNode.RelativeVerticalTo

/** PathNode.Close as the parser reads it: ClosePath.instance. */
object ClosePath {
    /**
     * PathNode.Close is an object with no coordinates, so instance is that one shared command.
     */
    @JvmField val instance: PathNode = PathNode.Close
}
