package com.obvirio.epaper.db;

/**
 * A Constraint represent a constraint that can be used on a field.
 * 
 */
class Constraint
{
    /**
     * A Constraint represent a EQ Operation.
     */
    static final int OP_EQ = 1;

    /**
     * A Constraint represent a GE Operation.
     */
    static final int OP_GE = 2;

    /**
     * A Constraint represent a GT Operation.
     */
    static final int OP_GT = 3;

    /**
     * A Constraint represent a LE Operation.
     */
    static final int OP_LE = 4;

    /**
     * A Constraint represent a LT Operation.
     */
    static final int OP_LT = 5;

    /**
     * The expression this constraint belongs to.
     */
    final Expression expression;
    /**
     * propertyName The field of constraint to apply to
     */
    private String property = null;

    /**
     * value The value of the constraint to apply
     */
    private Object value = null;

    /**
     * op The operation of this constraint, definition = there are
     * {@link #OP_LT},{@link #OP_LE},{@link #OP_GT},{@link #OP_GE},{@link #OP_EQ}
     */
    private int op = 0;

    /**
     * Constructor with a expression.
     * 
     * @param expression
     *            The expression.
     */
    public Constraint(Expression expression)
    {
        // The property, value and op start unset; op stays 0 until setOp, and toSql writes 0 as =.
        this.expression = expression;
    }

    /**
     * Constructor expression, expression 's property, value.
     * 
     * @param expression
     * @param property
     * @param val
     */
    public Constraint(Expression expression, String property, Object val)
    {
        // This constructor leaves op at 0, which matches no OP_ constant, so toSql renders the
        // constraint with =.
        this.expression = expression;
        this.property = property;
        this.value = val;
    }

    /**
     * Getting the operation.
     * 
     * @return op
     */
    public int getOp()
    {
        return op;
    }

    /**
     * Getting the property.
     * 
     * @return The field.
     */
    public String getProperty()
    {
        return property;
    }

    /**
     * Getting the value.
     * 
     * @return The value
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Setting the op.
     * 
     * @param op
     *            The constant expression.
     */
    public void setOp(int op)
    {
        // Any int is stored as given. Values other than OP_EQ through OP_LT (1 to 5) are rendered
        // by toSql as =.
        this.op = op;
    }

    /**
     * Setting the field.
     * 
     * @param property
     *            the field.
     */
    public void setProperty(String property)
    {
        this.property = property;
    }

    /**
     * Setting the value.
     * 
     * @param value
     *            the value.
     */
    public void setValue(Object value)
    {
        // Only Integer is written unquoted by toSql; a String is quoted with its single quotes
        // doubled.
        this.value = value;
    }
}
