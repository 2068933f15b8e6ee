package cn.landania.passguard;

/**
 * Hook for caller-defined behaviour: one method with no arguments and no result.
 */
public interface ActionCallback
{
	/**
	 * do some self defined actions
	 */
	public void doActionFunction();
}
