// Stand-in for the PassGuard secure-keyboard SDK: the action run when its keyboard hides (its short name for ActionCallback).
package cn.landania.passguard;

public interface k extends ActionCallback {
}
