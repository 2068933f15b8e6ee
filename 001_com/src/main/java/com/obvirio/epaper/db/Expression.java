package com.obvirio.epaper.db;

import java.util.ArrayList;

/**
 * Builds a WHERE clause from constraints joined with and, or holds a raw clause set by sql().
 */
public class Expression
{
    private ArrayList<Constraint> expressions = null;
    private boolean isSqlMode = false;
    private String sql = null;

    public Expression()
    {
        expressions = new ArrayList<Constraint>();
    }

    /**
     * Create a "equal" object
     * 
     * @param propertyName
     *            The field to apply the constrained to
     * @param value
     *            The filed 's value.
     */
    public void eq(String propertyName, Object value)
    {
        Constraint e = new Constraint(this);
        e.setProperty(propertyName);
        e.setValue(value);
        e.setOp(Constraint.OP_EQ);
        expressions.add(e);
    }

    /**
     * Create a "great or equal" object
     * 
     * @param propertyName
     *            The field to apply the constrained to
     * @param value
     *            The filed 's value.
     */
    public void ge(String propertyName, Object value)
    {
        Constraint e = new Constraint(this);
        e.setProperty(propertyName);
        e.setValue(value);
        e.setOp(Constraint.OP_GE);
        expressions.add(e);
    }

    /**
     * Create a "great than" object
     * 
     * @param propertyName
     *            The field to apply the constrained to
     * @param value
     *            The filed 's value.
     */
    public void gt(String propertyName, Object value)
    {
        Constraint e = new Constraint(this);
        e.setProperty(propertyName);
        e.setValue(value);
        e.setOp(Constraint.OP_GT);
        expressions.add(e);
    }

    /**
     * Create a "less or equal" object
     * 
     * @param propertyName
     *            The field to apply the constrained to
     * @param value
     *            The filed 's value.
     */
    public void le(String propertyName, Object value)
    {
        Constraint e = new Constraint(this);
        e.setProperty(propertyName);
        e.setValue(value);
        e.setOp(Constraint.OP_LE);
        expressions.add(e);
    }

    /**
     * Create a "less than" object
     * 
     * @param propertyName
     *            The field of value that the constraint to apply to
     * @param value
     *            The filed 's value.
     */
    public void lt(String propertyName, Object value)
    {
        Constraint e = new Constraint(this);
        e.setProperty(propertyName);
        e.setValue(value);
        e.setOp(Constraint.OP_LT);
        expressions.add(e);
    }

    /**
     * Use a raw sql clause instead of the constraints.
     * 
     * @param sql
     *            The sql clause returned by {@link #toSql()}.
     */
    public void sql(String sql)
    {
        // Once raw mode is set, toSql ignores all constraints, whether added before or after this
        // call.
        this.isSqlMode = true;
        this.sql = sql;
    }

    /**
     * Convert this expression to a sql clause.
     * 
     * @return A sql clause.
     */
    public String toSql()
    {
        if (!isSqlMode)
        {
            // With no constraints the result is an empty string. For example, eq("status", 2) then
            // eq("url", "a'b") gives status = 2 and url = 'a''b'.
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < expressions.size(); i++)
            {
                Constraint constraint = expressions.get(i);
                String property = constraint.getProperty();
                Object value = constraint.getValue();

                // no "and" before the first constraint
                if (i > 0)
                {
                    buf.append(" and ");
                }

                // The property name is appended as given, unquoted and unescaped, so it must be a
                // plain column name.
                buf.append(property).append(" ");

                switch (constraint.getOp())
                {
                    case Constraint.OP_EQ:
                        buf.append("=");
                        break;
                    case Constraint.OP_GT:
                        buf.append(">");
                        break;
                    case Constraint.OP_GE:
                        buf.append(">=");
                        break;
                    case Constraint.OP_LT:
                        buf.append("<");
                        break;
                    case Constraint.OP_LE:
                        buf.append("<=");
                        break;
                    // An op matching no constant, such as the initial 0, is written as =.
                    default:
                        buf.append("=");
                        break;
                }
                buf.append(" ");
                // Integers go in unquoted; Strings are quoted with inner single quotes doubled.
                if (value instanceof Integer)
                {
                    buf.append(((Integer) value).intValue());
                }
                else if (value instanceof String)
                {
                    buf.append("'").append(escape((String) value)).append("'");
                }
                else
                {
                    buf.append("'").append(escape(String.valueOf(value))).append("'");
                }
            }
            return buf.toString();
        }
        else
        {
            return sql;
        }
    }

    /**
     * Double the single quotes of a string literal value.
     */
    private static String escape(String value)
    {
        // A null value stays null, and the caller's append then writes the text null, so a null
        // value compares against the string 'null'.
        return value == null ? null : value.replace("'", "''");
    }
}
