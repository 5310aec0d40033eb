package app.search

/** Another name of the search query. */
typealias SearchRequest = core.SearchQuery
