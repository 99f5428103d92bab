/*
 * Reads the mode string stored under portalToolMode in the stack's tag and turns it into either
 * one "portal ..." text command or a mode-specific menu. The command path runs when the entity's
 * func_225608_bj_ is false and, on a client dist, Screen.func_231173_s_ is false as well;
 * otherwise the menu path runs. Commands are built from values other procedures leave in the same
 * tag, such as portalToolWorld1 and portalToolWorld2 written by PortalConnectCeilApplyProcedure.
 * Menus open only for a ServerPlayerEntity and carry the clicked block position.
 */
package net.jallavo.survivalimmersiveportals.procedures;

import io.netty.buffer.Unpooled;

import java.util.Map;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsMod;
import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.jallavo.survivalimmersiveportals.gui.PortalAppsConnectGui;
import net.jallavo.survivalimmersiveportals.gui.PortalAppsConnectRemoveGui;
import net.jallavo.survivalimmersiveportals.gui.PortalAppsMovePortalGui;
import net.jallavo.survivalimmersiveportals.gui.PortalAppsScaledBoxGui;
import net.jallavo.survivalimmersiveportals.gui.PortalAppsZonesGui;
import net.jallavo.survivalimmersiveportals.gui.PortalToolAppsGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.network.NetworkHooks;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class PortalClickProcedure extends SurvivalimmersiveportalsModElements.ModElement {
	public PortalClickProcedure(SurvivalimmersiveportalsModElements instance) {
		super(instance, 9);
	}

	/**
	 * Accepts an optional lower-case namespace ending in a colon, then a path that may also hold
	 * dots, dashes and slashes, and the whole string must match. For example
	 * "minecraft:the_nether" and "the_end" pass, while "Minecraft:x", "a b" and "" fail, and null
	 * gives false. Since spaces are excluded, a world value spliced into a command line stays one
	 * argument.
	 */
	private static boolean isDimensionId(String id) {
		return id != null && id.matches("([a-z0-9_.\\-]+:)?[a-z0-9_.\\-/]+");
	}

	/**
	 * At most one branch acts per call, because every test compares the same mode string against
	 * distinct literals; an unknown or unset mode runs no command on the first path but opens the
	 * PortalToolApps menu on the other.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each required key is checked in turn: a missing key logs a warning and a key present
		// with a null value returns silently, and in both cases nothing else runs.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency entity for procedure PortalClick!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency itemstack for procedure PortalClick!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency x for procedure PortalClick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency y for procedure PortalClick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency z for procedure PortalClick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency world for procedure PortalClick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// The coordinates may arrive as Integer, which is widened, or as Double; any other number
		// type fails its cast with ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// The Screen check is evaluated only when FMLEnvironment.dist is the client, because &&
		// stops at the first false operand.
		if (!entity.func_225608_bj_() && !(FMLEnvironment.dist.isClient() && Screen.func_231173_s_())) {
			// Each command branch acts only when field_72995_K is false and func_73046_m() is
			// non-null, so where that test fails the mode still matches but nothing is sent. The
			// command source is built on the entity through func_195051_bN, func_197031_a and
			// func_197033_a(4).
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("delete"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal delete_portal");
				}
			}
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("move"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
					// The distance is read as a double, so a stored 3 yields "portal move_portal
					// 3.0"; the moveDestination branch below reads the same key.
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal move_portal " + ((itemstack).func_196082_o().func_74769_h("portalToolMoveDistance")));
				}
			}
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("moveDestination"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal move_portal_destination " + ((itemstack).func_196082_o().func_74769_h("portalToolMoveDistance")));
				}
			}
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("round"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal make_portal_round");
				}
			}
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("scaledBox"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
					// Six corner coordinates are followed by the scale, raised to at least 1.0, so
					// a stored 0.5 becomes 1.0 while 2.5 stays 2.5, and the line ends with "@s
					// true". Corners 0,64,0 and 10,70,10 with scale 4 give "portal
					// create_scaled_box_view 0.0 64.0 0.0 10.0 70.0 10.0 4.0 @s true".
					entity.field_70170_p.func_73046_m().func_195571_aL()
							.func_197059_a(
									entity.func_195051_bN().func_197031_a().func_197033_a(4),
									("portal create_scaled_box_view " + ((itemstack).func_196082_o().func_74769_h("portalToolScaledBoxX1")) + "" + " "
											+ ((itemstack).func_196082_o().func_74769_h("portalToolScaledBoxY1")) + "" + " "
											+ ((itemstack).func_196082_o().func_74769_h("portalToolScaledBoxZ1")) + "" + " "
											+ ((itemstack).func_196082_o().func_74769_h("portalToolScaledBoxX2")) + "" + " "
											+ ((itemstack).func_196082_o().func_74769_h("portalToolScaledBoxY2")) + "" + " "
											+ ((itemstack).func_196082_o().func_74769_h("portalToolScaledBoxZ2")) + "" + " "
											+ ((((itemstack).func_196082_o().func_74769_h("portalToolScaledBoxScale")) < 1.0) ? 1.0
													: (itemstack).func_196082_o().func_74769_h("portalToolScaledBoxScale"))
											+ "" + " @s true"));
				}
			}
			// Builds six space-separated numbers from the stored corners in X1 Y1 Z1 X2 Y2 Z2
			// order, with no scale and no trailing arguments.
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("SmallInwardWrappingZone"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal create_small_inward_wrapping " + (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneX1") + ""
									+ " " + (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneY1") + "" + " "
									+ (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneZ1") + "" + " "
									+ (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneX2") + "" + " "
									+ (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneY2") + "" + " "
									+ (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneZ2"));
				}
			}
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("SmallOutwardWrappingZone"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal create_small_outward_wrapping " + (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneX1") + ""
									+ " " + (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneY1") + "" + " "
									+ (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneZ1") + "" + " "
									+ (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneX2") + "" + " "
									+ (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneY2") + "" + " "
									+ (itemstack).func_196082_o().func_74769_h("portalToolSmallInwardWrappingZoneZ2"));
				}
			}
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("ConnectCeil"))) {
				// The connect modes also need both stored world values to pass isDimensionId; if
				// either is empty or holds other characters, no command is sent and nothing is
				// reported. World values "minecraft:overworld" and "minecraft:the_nether" give
				// "portal global connect_ceil minecraft:overworld minecraft:the_nether".
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null
						&& isDimensionId((itemstack).func_196082_o().func_74779_i("portalToolWorld1"))
						&& isDimensionId((itemstack).func_196082_o().func_74779_i("portalToolWorld2"))) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal global connect_ceil " + (itemstack).func_196082_o().func_74779_i("portalToolWorld1") + "" + " "
									+ (itemstack).func_196082_o().func_74779_i("portalToolWorld2"));
				}
			}
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("ConnectFloor"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null
						&& isDimensionId((itemstack).func_196082_o().func_74779_i("portalToolWorld1"))
						&& isDimensionId((itemstack).func_196082_o().func_74779_i("portalToolWorld2"))) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal global connect_floor " + (itemstack).func_196082_o().func_74779_i("portalToolWorld1") + "" + " "
									+ (itemstack).func_196082_o().func_74779_i("portalToolWorld2"));
				}
			}
			// The remove modes send the words connection_ceil_remove and connection_floor_remove,
			// which differ from the mode names, so match them exactly when changing either side.
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("ConnectCeilRemove"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null
						&& isDimensionId((itemstack).func_196082_o().func_74779_i("portalToolWorld1"))
						&& isDimensionId((itemstack).func_196082_o().func_74779_i("portalToolWorld2"))) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal global connection_ceil_remove " + (itemstack).func_196082_o().func_74779_i("portalToolWorld1") + "" + " "
									+ (itemstack).func_196082_o().func_74779_i("portalToolWorld2"));
				}
			}
			if ((((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("ConnectFloorRemove"))) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null
						&& isDimensionId((itemstack).func_196082_o().func_74779_i("portalToolWorld1"))
						&& isDimensionId((itemstack).func_196082_o().func_74779_i("portalToolWorld2"))) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
							"portal global connection_floor_remove " + (itemstack).func_196082_o().func_74779_i("portalToolWorld1") + "" + " "
									+ (itemstack).func_196082_o().func_74779_i("portalToolWorld2"));
				}
			}
		} else {
			// Menus are grouped so one menu serves a pair of related modes, move and
			// moveDestination here; the chain is exclusive, so the final else catches every other
			// mode, including delete, round and an unset one.
			if (((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("move")
					|| ((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("moveDestination")) {
				if (entity instanceof ServerPlayerEntity) {
					// The (int) casts truncate toward zero, so x = 12.9 gives 12 and x = -0.5
					// gives 0, not -1.
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					// _bpos goes both into the buffer handed to the container and into the
					// position argument of NetworkHooks.openGui; for an entity that is not a
					// ServerPlayerEntity no menu opens.
					NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
						@Override
						public ITextComponent func_145748_c_() {
							// Fixed title text for the move menu; each branch below uses its own
							// literal in the same way.
							return new StringTextComponent("PortalAppsMovePortal");
						}

						@Override
						public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
							// The container is built from a fresh buffer holding only the position
							// written by func_179255_a.
							return new PortalAppsMovePortalGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
						}
					}, _bpos);
				}
			} else if (((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("scaledBox")) {
				if (entity instanceof ServerPlayerEntity) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
						@Override
						public ITextComponent func_145748_c_() {
							return new StringTextComponent("PortalAppsScaledBox");
						}

						@Override
						public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
							return new PortalAppsScaledBoxGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
						}
					}, _bpos);
				}
			} else {
				if (((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("SmallOutwardWrappingZone")
						|| ((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("SmallInwardWrappingZone")) {
					if (entity instanceof ServerPlayerEntity) {
						BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
						NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
							@Override
							public ITextComponent func_145748_c_() {
								return new StringTextComponent("PortalAppsZones");
							}

							@Override
							public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
								return new PortalAppsZonesGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
							}
						}, _bpos);
					}
				} else {
					if (((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("ConnectCeil")
							|| ((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("ConnectFloor")) {
						if (entity instanceof ServerPlayerEntity) {
							BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
							NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
								@Override
								public ITextComponent func_145748_c_() {
									return new StringTextComponent("PortalAppsConnect");
								}

								@Override
								public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
									return new PortalAppsConnectGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
								}
							}, _bpos);
						}
					} else {
						if (((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("ConnectFloorRemove")
								|| ((itemstack).func_196082_o().func_74779_i("portalToolMode")).equals("ConnectCeilRemove")) {
							if (entity instanceof ServerPlayerEntity) {
								BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
								NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
									@Override
									public ITextComponent func_145748_c_() {
										return new StringTextComponent("PortalAppsConnectRemove");
									}

									@Override
									public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
										return new PortalAppsConnectRemoveGui.GuiContainerMod(id, inventory,
												new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
									}
								}, _bpos);
							}
						} else {
							// Every mode not matched above, including an empty one, ends here and
							// opens the general PortalToolApps menu.
							if (entity instanceof ServerPlayerEntity) {
								BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
								NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
									@Override
									public ITextComponent func_145748_c_() {
										return new StringTextComponent("PortalToolApps");
									}

									@Override
									public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
										return new PortalToolAppsGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
									}
								}, _bpos);
							}
						}
					}
				}
			}
		}
	}
}
