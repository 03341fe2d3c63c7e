/*
 * Turns config JSON into an Integration of the requested type and back. A bare string gives the
 * integration name. An object gives the name from one string property and optional settings from a
 * nested object. The name then goes to the registry, either for the dummy integration or for a new
 * one created with those settings.
 */
package ml.luxinfine._1685651623148;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import ml.luxinfine.config.api.IConfigSerializeRule;
import ml.luxinfine.helper.integrations.Integration;
import ml.luxinfine.helper.integrations.IntegrationsRegistry;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class IntegrationSerializeRule implements IConfigSerializeRule<Integration> {
    @Override
    public Integration read(JsonElement data, TypeToken token) throws JsonParseException {
        // The raw class of the token is the concrete Integration subtype the registry is asked to
        // build.
        Class<? extends Integration> type = token.getRawType();
        String name;
        JsonObject jo = null;
        if (data.isJsonPrimitive()) {
            name = data.getAsString();
        } else if (data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            name = object.getAsJsonPrimitive(we.import_break).getAsString();
            if (object.has(vwg.extends_a)) jo = object.getAsJsonObject(vwg.extends_a);
        } else {
            // Arrays, nulls and other JSON kinds are rejected, since neither form can supply a
            // name.
            throw new JsonParseException(pc.switch_null);
        }
        // A name equal to the reserved constant selects the registry's dummy integration instead
        // of creating one. In both branches an empty Optional becomes a JsonParseException
        // carrying the type and name.
        if (name.equals(gs._b)) return IntegrationsRegistry.getDummyIntegration(type).orElseThrow(() -> new JsonParseException(gfv.y_throw + type.getName() + nib.break_f + name + f._n));
        return IntegrationsRegistry.createIntegration(type, name, jo == null ? new JsonObject() : jo).orElseThrow(() -> new JsonParseException(gfv.y_throw + type.getName() + nib.break_f + name + f._n));
    }

    @Override
    public JsonElement write(TypeToken token, Integration value) {
        JsonObject jo = new JsonObject();
        jo.addProperty(we.import_break, gs._b);
        jo.add(vwg.extends_a, new JsonObject());
        return jo;
    }

}
