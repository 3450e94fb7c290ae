// Stand-in for CraftTweaker: applies actions and runs script lines.
package crafttweaker;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import crafttweaker.annotations.ZenRegister;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

public class CraftTweakerAPI
{
    /**
     * Takes only whole lines like pkg.Class.method("text");, unlike CraftTweaker, which compiles
     * full ZenScript.
     */
    private static final Pattern CALL = Pattern.compile("([\\w.]+)\\.(\\w+)\\(\"(.*)\"\\);");
    private static final Map<String, Class<?>> CLASSES = new HashMap<>();

    public static void apply(IAction action)
    {
        // Prints the description to standard output, where CraftTweaker writes it to its log.
        System.out.println(action.describe());
        action.apply();
    }

    public static void registerClass(Class<?> zenClass)
    {
        if (zenClass.isAnnotationPresent(ZenRegister.class))
            CLASSES.put(zenClass.getAnnotation(ZenClass.class).value(), zenClass);
    }

    public static void run(BufferedReader script) throws IOException, ReflectiveOperationException
    {
        for (String line; (line = script.readLine()) != null; )
        {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith("//"))
                continue;

            Matcher call = CALL.matcher(line);
            try
            {
                if (!call.matches() || !CLASSES.containsKey(call.group(1)))
                    throw new NoSuchMethodException();
                Method method = CLASSES.get(call.group(1)).getMethod(call.group(2), String.class);
                if (!method.isAnnotationPresent(ZenMethod.class))
                    throw new NoSuchMethodException();
                method.invoke(null, call.group(3));
            }
            catch (NoSuchMethodException e)
            {
                System.out.println("[ERROR] unknown class or method: " + line);
            }
        }
    }
}
