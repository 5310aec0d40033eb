package core

import fr.velnero.models.autocomplete.request.AutocompleteRequest
import fr.velnero.models.autocomplete.request.Card
import fr.velnero.models.autocomplete.request.Suggest
import fr.velnero.models.autocomplete.response.AutocompleteResult

/** The completion request for a typed prefix (sizes, field and fuzziness take the defaults). */
fun autocompleteRequest(prefix: String): AutocompleteRequest = AutocompleteRequest(Suggest(Card(prefix)))

/** The suggested texts of a completion answer, in its order. */
fun suggestionTexts(result: AutocompleteResult): List<String> =
        result.suggest.card.orEmpty().flatMap { it.options.orEmpty() }.map { it.text }
