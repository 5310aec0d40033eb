package query

/** Another name of the search query. */
typealias SearchOptions = core.SearchQuery
