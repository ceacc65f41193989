/*
 * Expression node that stores one fixed value and hands its context to the base expression.
 */
package ontime;

public final class ConstantValueNode extends ExpressionBase implements ConstantMarker {
    public final Object value;

    public ConstantValueNode(ExpressionContext context, Object value) {
        super(context);
        this.value = value;
    }
}
