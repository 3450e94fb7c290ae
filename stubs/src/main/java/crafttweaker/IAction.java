// Stand-in for CraftTweaker's scripted action.
package crafttweaker;

public interface IAction
{
    void apply();

    String describe();
}
