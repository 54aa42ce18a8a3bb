/*
 * Builds the block entity types listed here in one deferred register under the "rsmc" namespace,
 * then hands that register to an event bus. Each public property holds a registry handle. The type
 * behind each handle is built later, when the register runs its suppliers, from a tile entity
 * constructor and the blocks that may carry it. Calling register forces this object to initialise,
 * so every entry below is already in the register before the register is attached to the bus.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object BlockEntityLibrary : Library<BlockEntityType<*>>() {

    fun register(bus: IEventBus) {
        ENTITIES.register(bus)
    }

    /**
     * This must stay above the entity properties. Object properties initialise in textual order,
     * so moving it below them would make the entity calls see it still null.
     */
    private val ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "rsmc")

    // Registers a block entity type whose valid blocks are resolved lazily at registration time.
    private fun <T : BlockEntity> entity(
        name: String,
        supplier: (BlockPos, BlockState) -> T,
        blocks: () -> Array<Block>,
    ): RegistryObject<BlockEntityType<T>> = ENTITIES.register(name, {
        // blocks is invoked only inside this supplier, so the ItemLibrary lookups run when the
        // register builds the type, not when the object initialises. The returned array is spread
        // into the builder's varargs.
        BlockEntityType.Builder.m_155273_(supplier, *blocks.invoke()).m_58966_(null)
    })

    /**
     * Each name becomes the registry path under "rsmc" and must be unique within this register.
     * Each constructor reference fits the (BlockPos, BlockState) supplier shape.
     */
    val tile_entity_smelter =              entity("tile_entity_smelter", ::TileEntitySmelter)                 { arrayOf(ItemLibrary.block_smelter.get())                }
    val tile_entity_anvil =                entity("tile_entity_anvil", ::TileEntityAnvil)                     { arrayOf(ItemLibrary.block_smithing_anvil.get())         }
    val tile_entity_crucible =             entity("tile_entity_crucible", ::TileEntityPotionCrucible)         { arrayOf(ItemLibrary.block_potion_crucible.get())        }
    val tile_entity_charming_table =       entity("tile_entity_charming_table", ::TileEntityCharmingTable)     { arrayOf(ItemLibrary.block_charming_table.get())         }
    val tile_entity_artisan_table =        entity("tile_entity_artisan_table", ::TileEntityArtisanTable)      { arrayOf(ItemLibrary.block_artisan_table.get())          }
    val tile_entity_carpenter_table =      entity("tile_entity_carpenter_table", ::TileEntityCarpenterTable)  { arrayOf(ItemLibrary.block_carpenter_table.get())        }
    val tile_entity_empty_ore =            entity("tile_entity_empty_ore", ::TileEntityEmptyOre)              { arrayOf(ItemLibrary.block_ore_empty.get())              }
    /**
     * One burner type covers the burner block of every ItemLibrary.Metal entry, so its valid-block
     * array has one element per entry.
     */
    val tile_entity_burner =               entity("tile_entity_burner", ::TileEntityBurner)                   { ItemLibrary.Metal.map { it.burner }.toTypedArray()      }
    /**
     * The same Wood entries feed two separate types: bins here and fires on the next line.
     */
    val tile_entity_compost_bin =          entity("tile_entity_compost_bin", ::TileEntityCompostBin)          { ItemLibrary.Wood.map { it.bin }.toTypedArray()          }
    val tile_entity_fire =                 entity("tile_entity_fire", ::TileEntityFire)                       { ItemLibrary.Wood.map { it.fire }.toTypedArray()         }
    /**
     * Valid blocks are whatever ItemFactories.farmingBlocks holds when this supplier runs. Blocks
     * added to it afterwards are not included.
     */
    val tile_entity_farming =              entity("tile_entity_farming", ::TileEntityFarming)                 { ItemFactories.farmingBlocks.toTypedArray()                 }
    val tile_entity_deadfall =             entity("tile_entity_deadfall", ::TileEntityDeadfall)               { arrayOf(ItemLibrary.block_trap_deadfall.get())          }
    val tile_entity_bird_snare =           entity("tile_entity_bird_snare", ::TileEntityBirdSnare)            { arrayOf(ItemLibrary.block_trap_bird_snare.get())        }
}
