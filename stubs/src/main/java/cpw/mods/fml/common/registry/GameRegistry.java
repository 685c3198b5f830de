// Stand-in for FML's GameRegistry: keeps the items and shapeless recipes that mods register, so the game can read them.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {

    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    /** Each recipe's output, with its inputs. */
    public static final Map<ItemStack, List<ItemStack>> shapelessRecipes = new LinkedHashMap<ItemStack, List<ItemStack>>();

    public static void registerItem(Item item, String name) {
        items.put(name, item);
    }

    /** Takes items and stacks as inputs; an item stands for one of it with damage 0. */
    public static void addShapelessRecipe(ItemStack output, Object... inputs) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (Object input : inputs) {
            // A Block input throws here, whereas FML also accepts blocks.
            stacks.add(input instanceof Item ? new ItemStack((Item) input) : (ItemStack) input);
        }
        shapelessRecipes.put(output, stacks);
    }
}
